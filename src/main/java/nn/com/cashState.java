/*
 * Marks cash as none, toGs or toStore; reordering the constants changes each one's ordinal().
 */
package nn.com;

public enum cashState {
	none,
	toGs, 
	toStore
}
