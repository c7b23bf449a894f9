/*
 * Names the kind of list being handled: orders, addresses, or none.
 */
package ttt.htong.store;

public enum listType
{
	ordList,
	addrList,
	none
}
