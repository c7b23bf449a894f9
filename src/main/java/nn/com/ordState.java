/*
 * Order lifecycle and cancellation states; toString returns the constant name.
 */
package nn.com;

public enum ordState
{
	none,
	register,
	delivery,
	complete,
	card,
	cancel,
	cancelLocal,
	cancelStore,
	assignCancel;

	@Override
	public String toString()
	{
		return name().toString();
	}
}
