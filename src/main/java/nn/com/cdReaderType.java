/*
 * Seven reader types; cdReaderTypeHelper gives codes only to payjet, swipe, anycard and hpay, so
 * the rest are stored as NA.
 */
package nn.com;

public enum cdReaderType {
	none,
	payjet,
	swipe,
	payapp,
	anycard,
	hpay,
	mix
}
