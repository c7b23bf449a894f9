/*
 * Plain enumeration with none declared first, and its ordinals follow declaration order.
 */
package nn.com;

public enum mdItem {
	none,
	pickupEstm,
	price,
	to
}
