/*
 * Assembles an address from given province and district values plus three free-text fields, and
 * renders it in lot-number or road-name form. The constructor first takes 읍/면 and 동/리 tokens from
 * a source text, then applies a first and then a second lot field; each may supply 읍/면, road,
 * building and 동/호 values, so the second mostly overrides the first. The output methods only read
 * fields, each building on a shorter one and joining non-empty parts with single spaces.
 */
package ttt.address;

public class addressInfo extends addrBase
{
	private String mSido;
	private String mGugun;
	private String mUbMeon;
	private String mDongRi;
	private String mDoro;
	private String mBuilding;
	private String mDongHo;
	private String mDoroBunji;
	private String mJbBunji;
	
	public addressInfo()
	{
		// don't care.
	}
		
	public String getSido()
	{
		return mSido;
	}
	
	public String getGugun()
	{
		return mGugun;
	}
	
	public String getUbmeon()
	{
		return mUbMeon;
	}

	public String getDongRi()
	{
		return mDongRi;
	}

	public String getDoro()
	{
		return mDoro;
	}

	public String getJibunBunji()
	{
		return mJbBunji;
	}

	public String getDoroBunji()
	{
		return mDoroBunji;
	}

	public String getBuilding()
	{
		return mBuilding;
	}

	public String getDongHo()
	{
		return mDongHo;
	}
	
	/**
	 * Joins 읍/면 and 동/리 with one space, leaving out either when null or empty, so both missing
	 * gives "".
	 */
	public String getUbmeonDongri()
	{
		String result = "";
		
		if (mUbMeon != null && mUbMeon.length() > 0)
		{
			result = mUbMeon;
		}
		
		if (mDongRi != null && mDongRi.length() > 0)
		{
			result += (result.length() > 0 ? " " : "") + mDongRi;
		}
		
		return result;
	}
	
	// 
	// srcAddrInfo 에서 읍면/동리를, jibunAddrInfo 와 doroAddrInfo 에서 번지 정보를 파싱한다.
	// 
	public addressInfo( String sido, String gugun,
			String ubmeon,
			String srcAddrInfo, String jibunAddrInfo, String doroAddrInfo )
	{
		mSido = sido;		// mSido가 null인 경우와 ''인 경우가 가능하다.
		mGugun = gugun;		// mGugun가 null인 경우와 ''인 경우가 가능하다.
		mUbMeon = ubmeon;
		
		// 동리, 읍면을 주소로부터 파싱한다.
		addrUnits parsedUnits = parseDongRi( srcAddrInfo );
				
		// parseDongRi keeps the last token of each kind, so a source "A읍 B리 C리" yields "C리" here
		// and "A읍" as the parsed 읍/면.
		mDongRi = parsedUnits.getDongRi();
		
		if (isNullOrEmpty( mUbMeon ) && parsedUnits.hasUbmeon())
		{
			// 주어진 읍면이 없을 경우 주소중에 나타난 마지막 읍면을 넣는다.
			mUbMeon = parsedUnits.getUbmeon();
		}
		
		// 번지필드 1을 수행한다.
		addrUnits parsedBunjiField1 = parseBunji( jibunAddrInfo );
		
		// A 읍/면 in a lot field overrides both the given value and the parsed one.
		if (parsedBunjiField1.hasUbmeon())
		{
			// 읍/면이 나온경우엔 무조건 새로운 읍면이 설정되도록 한다.
			mUbMeon = parsedBunjiField1.getUbmeon();
		}
		
		// mDongRi may still be null here, and update then returns the new 동/리 unchanged.
		if (parsedBunjiField1.hasDongRi())
		{
			// 동/리는 기존 값에 갱신한다.
			mDongRi = update( mDongRi, parsedBunjiField1.getDongRi() );
		}

		if (parsedBunjiField1.hasDoro())
		{
			mDoro = parsedBunjiField1.getDoro();
		}
		
		if (parsedBunjiField1.hasBuilding())
		{
			mBuilding = parsedBunjiField1.getBuilding();
		}
		
		if (parsedBunjiField1.hasDongHo())
		{
			mDongHo = parsedBunjiField1.getDongHo();
		}
		
		// A lot number of the second field replaces the one of the same kind chosen here.
		if (parsedBunjiField1.isDoro() == true)
		{
			// 도로명 번지는 도로번지에만 해당된다.
			mDoroBunji = parsedBunjiField1.getBunji();
		}
		else
		{
			// 지번도 자기 위치에 해당된다.
			mJbBunji = parsedBunjiField1.getBunji();
		}
		
		// 번지필드 2에 대하여 수행
		addrUnits parsedBunjiField2 = parseBunji( doroAddrInfo );

		if (parsedBunjiField2.hasUbmeon())
		{
			// 읍/면이 나온경우엔 무조건 새로운 읍면이 설정되도록 한다.
			mUbMeon = parsedBunjiField2.getUbmeon();
		}
		
		if (parsedBunjiField2.hasDongRi())
		{
			// 동/리는 기존 값에 갱신한다.
			mDongRi = update( mDongRi, parsedBunjiField2.getDongRi() );
		}
			
		if (parsedBunjiField2.hasDoro())
		{
			mDoro = parsedBunjiField2.getDoro();
		}
		
		if (parsedBunjiField2.hasBuilding())
		{
			mBuilding = parsedBunjiField2.getBuilding();
		}
		
		if (parsedBunjiField2.hasDongHo())
		{
			mDongHo = parsedBunjiField2.getDongHo();
		}
		
		// Unlike the first field, a second field without a lot number leaves mJbBunji as the first
		// field set it.
		if (parsedBunjiField2.isDoro() == true)
		{
			// 도로명 번지는 도로번지에만 해당된다.
			mDoroBunji = parsedBunjiField2.getBunji();
		}
		else if (parsedBunjiField2.hasBunji())
		{
			// 지번도 자기 위치에 해당된다.
			mJbBunji = parsedBunjiField2.getBunji();
		}
	}
	
	/**
	 * Scans every space-separated token, so later matches replace earlier ones; blank or null
	 * input gives an empty result.
	 */
	private addrUnits parseDongRi( String contents )
	{
		addrUnits result = new addrUnits();
		
		if (contents != null && contents.trim().length() > 0)
		{
			String[] units = contents.split( " " );

			if (units != null && units.length > 0)
			{
				for (int i=0; i < units.length; i++)
				{
					if (isUbMeon( units[ i ] ))
					{
						result.setUbmeon( units[ i ] );
					}
					
					if (isDongRi( units[ i ] ))
					{
						result.setDongRi( units[ i ] );
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * For each lot-number token, earlier tokens are sorted into 읍/면, road or 동/리 in that order,
	 * and a road token sets the road-name flag. The next token becomes the building, and all
	 * tokens after that, joined, become the 동/호. For example, "X동 12-3 Y빌딩 1동 2호" gives "X동", lot
	 * "12-3", building "Y빌딩" and 동/호 "1동 2호". Without a lot-number token, nothing is set.
	 */
	private addrUnits parseBunji( String contents )
	{
		addrUnits result = new addrUnits();	// 기본적으로 지번 주소로 취급한다.
		
		result.setDoroYN( false );
		
		if (contents != null && contents.length() > 0)
		{
			String[] units = contents.split( " " );
			
			for (int i=0; i < units.length; i++)
			{
				if (isBunji( units[ i ] ))
				{
					// 번지가 먼저 나오면 그 앞에것들은 모두 번지의 주소구성요소이다.
					for (int j=0; j < i; j++)
					{
						if (isUbMeon( units[ j ] ))
						{
							result.setUbmeon( units[ j ] );
						}
						else if (isDoro( units[ j ] ))
						{
							result.setDoro( units[ j ] );
						}
						else if (isDongRi( units[ j ] ))
						{
							result.setDongRi( units[ j ] );
						}
					}
					
					// 번지 뒤에는 건물이름, 동/호수 등이 나올 것이다.
					if (i+1 < units.length)
					{
						result.setBuilding( units[ i+1 ] );
					}
					
					if (i+2 < units.length)
					{
						result.setDongHo( mergeAll( units, i+2 ) );
					}
					
					result.setBunji( units[ i ] );
				}
			}
		}
		
		return result;
	}
	
	public String toDongriAddress()
	{
		// A null mSido starts the address empty.
		String address = (mSido != null ? mSido : "");
		
		// Parts are checked by length only, so a value of spaces is still appended; mSido "S",
		// mGugun null and mUbMeon "U" give "S U".
		if (mGugun != null && mGugun.length() > 0)
		{
			address += (address != null && address.length() > 0 ? " " : "") + mGugun;
		}
		
		if (mUbMeon != null && mUbMeon.length() > 0)
		{
			address += (address != null && address.length() > 0 ? " " : "") + mUbMeon;
		}
		
		if (mDongRi != null && mDongRi.length() > 0)
		{
			address += (address != null && address.length() > 0 ? " " : "") + mDongRi;
		}
	
		return address;
	}

	public String toDoroAddress()
	{
		String address = (mSido != null ? mSido : "");
		
		if (mGugun != null && mGugun.length() > 0)
		{
			address += (address != null && address.length() > 0 ? " " : "") + mGugun;
		}
		
		if (mUbMeon != null && mUbMeon.length() > 0)
		{
			address += (address != null && address.length() > 0 ? " " : "") + mUbMeon;
		}

		if (mDoro != null && mDoro.length() > 0)
		{
			address += (address != null && address.length() > 0 ? " " : "") + mDoro;
		}
	
		return address;
	}
	
	public String getJibunAddress()
	{
		String address = toDongriAddress();
		
		if (mJbBunji != null && mJbBunji.length() > 0)
		{
			address += (address != null && address.length() > 0 ? " " : "") + mJbBunji;
		}
		
		return address;
	}

	/**
	 * Appends mDoroBunji, which is set only by a lot number that has a road token before it.
	 */
	public String getDoroAddress()
	{
		String address = toDoroAddress();
		
		if (mDoroBunji != null && mDoroBunji.length() > 0)
		{
			address += (address != null && address.length() > 0 ? " " : "") + mDoroBunji;
		}
		
		return address;
	}

	public String getFullJibunAddress()
	{
		String address = getJibunAddress();
		
		if (mBuilding != null && mBuilding.length() > 0)
		{
			address += (address != null && address.length() > 0 ? " " : "") + mBuilding;
		}
		
		if (mDongHo != null && mDongHo.length() > 0)
		{
			address += (address != null && address.length() > 0 ? " " : "") + mDongHo;
		}
		
		return address;
	}
	
	/**
	 * Both full forms share the same building and 동/호, because the constructor keeps only one of
	 * each.
	 */
	public String getFullDoroAddress()
	{
		String address = getDoroAddress();
		
		if (mBuilding != null && mBuilding.length() > 0)
		{
			address += (address != null && address.length() > 0 ? " " : "") + mBuilding;
		}
		
		if (mDongHo != null && mDongHo.length() > 0)
		{
			address += (address != null && address.length() > 0 ? " " : "") + mDongHo;
		}
		
		return address;
	}
}
