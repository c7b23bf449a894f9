/*
 * Ways an order can be registered, with none as the fallback; toString returns the constant name.
 */
package nn.com;

public enum ordRegType
{
	normal,
	ars,
	phone,
	none;

	@Override
	public String toString()
	{
		return name().toString();
	}
}
