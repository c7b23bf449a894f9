/*
 * Provides the string helpers that address parsing builds on. Suffix tests sort a space-separated
 * token into an address level, a numeric test spots lot numbers, joiners rebuild a string from
 * split tokens, and update merges a new partial address into an old one. Every suffix test trims
 * first and answers false for null, so raw tokens from split(" ") can be passed in unchecked.
 */
package ttt.address;

public class addrBase
{
	/**
	 * Each entry is built as (full name, short form), and a full name may appear twice, with and
	 * without the trailing "시" in its short form.
	 */
	private addrMatch[] mMatchData = {
		new addrMatch( "경상북도", "경북" ),
		new addrMatch( "경상남도", "경남" ),
		new addrMatch( "충청북도", "충북" ),
		new addrMatch( "충청남도", "충남" ),
		new addrMatch( "전라남도", "전남" ),
		new addrMatch( "전라북도", "전북" ),
		new addrMatch( "서울특별시", "서울시" ),
		new addrMatch( "서울특별시", "서울" ),
		new addrMatch( "대구광역시", "대구시" ),
		new addrMatch( "대구광역시", "대구" ),
		new addrMatch( "대전광역시", "대전시" ),
		new addrMatch( "대전광역시", "대전" ),
		new addrMatch( "광주광역시", "광주시" ),
		new addrMatch( "광주광역시", "광주" ),
		new addrMatch( "인천광역시", "인천시" ),
		new addrMatch( "인천광역시", "인천" ),
		new addrMatch( "울산광역시", "울산시" ),
		new addrMatch( "울산광역시", "울산" ),
		new addrMatch( "부산광역시", "부산시" ),
		new addrMatch( "부산광역시", "부산" ),
		new addrMatch( "세종특별자치시", "세종시" ),
		new addrMatch( "제주특별자치도", "제주도" ),
		new addrMatch( "제주특별자치도", "제주" ),
		new addrMatch( "강원도", "강원" ),
		new addrMatch( "경기도", "경기" )
	};
	
	protected boolean isNullOrEmpty( String value )
	{
		 return (value == null || value.trim().length() == 0);
	}

	protected boolean isSi( String value )
	{
		if (value != null)
		{
			value = value.trim();
		}
		
		if (value != null)
		{
			return value.endsWith( "시" );
		}
		
		return false;
	}

	/**
	 * Compares after trimming, so " a" equals "a", and any mix of null and blank counts as equal;
	 * null against a non-blank string is unequal.
	 */
	protected boolean eq( String a, String b )
	{
		if (a != null)
		{
			a = a.trim();
		}
		
		if (b != null)
		{
			b = b.trim();
		}
		
		// is same?
		if (isNullOrEmpty( a ) && isNullOrEmpty( b ))
		{
			// 둘다 null 또는 empty 일때는 같다고 한다.
			return true;
		}

		return (a != null && a.equals( b ));
	}

	protected boolean isGu( String value )
	{
		if (value != null)
		{
			value = value.trim();
		}
		
		if (value != null)
		{
			return value.endsWith( "구" );
		}
		
		return false;
	}
	
	protected boolean isUbMeon( String value )
	{
		if (value != null)
		{
			value = value.trim();
		}
		
		if (value != null)
		{
			return (value.endsWith( "읍" )) || (value.endsWith( "면" ));
		}
		
		return false;
	}
	
	protected boolean isDoro( String value )
	{
		if (value != null)
		{
			value = value.trim();
		}
		
		if (value != null)
		{
			return (value.endsWith( "대로" )) || (value.endsWith( "로" )) ||
				   (value.endsWith( "번길" )) || (value.endsWith( "길" ));
		}
		
		return false;
	}
	
	/**
	 * Looks only at the last character, so a unit such as "101동" passes as well.
	 */
	protected boolean isDongRi( String value )
	{
		if (value != null)
		{
			value = value.trim();
		}
		
		if (value != null)
		{
			return (value.endsWith( "동" ) || value.endsWith( "리" ));
		}
		
		return false;
	}
	
	protected boolean isBunji( String value )
	{
		// A value of only spaces, or of only the "번지" suffix, leaves nothing to check and is no lot
		// number.
		if (value != null && value.length() > 0)
		{
			String tmp = value.trim();
			
			if (tmp.endsWith( "번지" ))
			{
				tmp = tmp.substring( 0, tmp.length() - 2  );
			}

			if (tmp.length() == 0)
			{
				return false;
			}

			// Only digits and '-' may remain: "12-3번지" becomes "12-3" and passes, while "12a"
			// fails on the letter.
			for (int i=0; i < tmp.length(); i++)
			{
				if (Character.isDigit( tmp.charAt( i ) ) || tmp.charAt( i ) == '-')
				{
					// digit and '-' is ok.
				}
				else
					return false;
			}

			return true;
		}
		
		return false;
	}

	/**
	 * Joins strings[start] through strings[start+count-1] with single spaces, skipping
	 * empty later entries; the range must stay within the array or the loop throws.
	 */
	protected String merge( String[] strings, int start, int count )
	{
		String result = null;
		
		int begin = start;
		int end = start + count;
		
		if (begin < strings.length && count > 0)
		{
			result = strings[ begin ];
		}

		// Only entries after the first are skipped when blank, so {"a", "", "b"} from 0 with count
		// 3 gives "a b".
		for (int i=begin+1; i < end; i++)
		{
			if (isNullOrEmpty( strings[ i ] ) == false)
			{
				result = result + " " + strings[ i ];
			}
		}
		
		return result;
	}
	
	/**
	 * Joins strings[srcIndex] through strings[endIndex] inclusive and stops early at the array's
	 * end. For example, {"x","a","b"} with 1 and 5 gives "a b", and a start past the end gives
	 * null.
	 */
	protected String mergeToEnd( String[] strings, int srcIndex, int endIndex )
	{
		int begin = srcIndex;
		int end = endIndex;
		String result = null;
		
		if (begin < strings.length)
		{
			result = strings[ begin ];
		}

		while (begin + 1 <= end)
		{
			begin++;
			
			if (begin < strings.length)
			{
				if (isNullOrEmpty( strings[ begin ] ) == false)
				{
					result = result + " " + strings[ begin ];
				}
			}
			else
				break;
		}
		
		return result;
	}

	/**
	 * Joins every entry from startFrom to the end with single spaces, skipping blank entries after
	 * the first. For example, {"road","12","","3"} from 1 gives "12 3", and a startFrom past the
	 * end gives null.
	 */
	protected String mergeAll( String[] strings, int startFrom )
	{
		String result = null;
		
		int begin = startFrom;
		
		if (begin < strings.length)
		{
			result = strings[ begin ];
		}

		while (begin + 1 < strings.length)
		{
			begin++;
			
			if (isNullOrEmpty( strings[ begin ] ) == false)
			{
				result = result + " " + strings[ begin ];
			}
		}
		
		return result;
	}
	
	/**
	 * Merges a new partial address into an old one by space-separated units. A blank new value
	 * keeps the old one, and a blank old value takes the new one. An old value of several units
	 * keeps its first unit when the new value is one unit, so "X동 12" with "34" gives "X동 34"; a
	 * new value of several units replaces everything. A one-unit old value stays in front only for
	 * "시" followed by "구", or "읍"/"면" followed by "동"/"리".
	 */
	protected String update( String oAddr, String nAddr )
	{
		if (nAddr == null || nAddr.trim().length() == 0)
		{
			// 새로운 값이 없다. 원본값을 그대로 돌려준다.
			return oAddr;
		}
		
		String[] newAddrUnits = nAddr.split( " " );
		
		if (newAddrUnits == null || newAddrUnits.length <= 0)
		{
			return nAddr;
		}
		else if (oAddr == null || oAddr.trim().length() == 0)
		{
			return nAddr;
		}

		String[] oriAddrUnits = oAddr.split( " " );
		
		if (oriAddrUnits != null)
		{
			if (oriAddrUnits.length > 1)
			{
				if (newAddrUnits.length > 1)
				{
					// update할 대상이 나누어져 있다: "청계천로 123"
					oriAddrUnits = new String[] { newAddrUnits[ 0 ], mergeAll( newAddrUnits, 1 ) };
				}
				else
				{
					// 나누어지지 않았다: "청계천로123"
					oriAddrUnits = new String[] { oriAddrUnits[ 0 ], mergeAll( newAddrUnits, 0 ) };	// 배열의 0번이 시작부분이므로
				}
			}
			else if (oriAddrUnits.length > 0)
			{
				// 새로운 주소의 내용이 단지 한부분의 이름만 바꾸려는 것이다.
				if ((isSi( oriAddrUnits[ 0 ] ) && isGu( newAddrUnits[ 0 ] )) ||
					(isUbMeon( oriAddrUnits[ 0 ] ) && isDongRi( newAddrUnits[ 0 ] )))
				{
					// 맨뒤에 '시', '구', '읍', '동', '면', '리' 등이 오는 경우이다.
					oriAddrUnits = new String[] { oriAddrUnits[ 0 ], mergeAll( newAddrUnits, 0 ) };
				}
				else
					// 새로운것으로 대체한다.
					oriAddrUnits = new String[] { mergeAll( newAddrUnits, 0 ) };	// 배열의 0번이 시작부분이므로
			}
			else
				// 새로운것으로 대체한다.
				oriAddrUnits = new String[] { mergeAll( newAddrUnits, 0 ) };	// 배열의 0번이 시작부분이므로
		}
		
		return mergeAll( oriAddrUnits, 0 );		// 배열의 0번이 시작부분
	}

	/**
	 * Trims the ends and keeps one space from each run, so "a   b " becomes "a b". Null or empty
	 * input is returned unchanged.
	 */
	private String removeMultiSpace( String oStr )
	{
		if (oStr != null && oStr.length() > 0)
		{
			String temp = oStr.trim();
			String result = "";

			for (int i=0; i < temp.length(); i++)
			{
				result += temp.charAt( i );

				if (temp.charAt( i ) == ' ')
				{
					// 연속된 공백은 건너뛴다.
					for (int j=i+1; j < temp.length(); j++)
					{
						if (temp.charAt( j ) == ' ')
						{
							i++;
						}
						else
						{
							break;	
						}
					}
				}
			}

			return result;
		}
		else
			return oStr;
	}
	
	/**
	 * Holds one full name and its short form. match compares the value with the short form only,
	 * exactly and untrimmed, so a null value gives false.
	 */
	class addrMatch
	{
		public String shortAddr;
		public String longAddr;
		
		public addrMatch( String longAddr, String shortAddr )
		{
			this.shortAddr = shortAddr;
			this.longAddr = longAddr;
		}
		
		public boolean match( String value )
		{
			if (shortAddr.equals( value ))
			{
				return true;
			}
			
			return false;
		}
	}
}
