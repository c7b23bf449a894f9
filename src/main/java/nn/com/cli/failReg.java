package nn.com.cli;

/**
 * Store config "failreg": what happens when the destination cannot be geocoded.
 * disable: the order is refused; allAllow: it is registered anyway at the fallback fee (failpay).
 */
public enum failReg
{
	/**
	 * The constant names are the config values; renaming one changes what failRegHelper accepts.
	 */
	disable,
	allAllow;
}
