/*
 * Lists three address modes: none, apart and all.
 */
package sn.srv;

public enum addrType {
	none,
	apart,
	all,
}
