/*
 * Four-value enum with none first as the unset case.
 */
package nn.com;

public enum crCfgType
{
	none,
	penalty,
	allNoFling,
	allFling
}
