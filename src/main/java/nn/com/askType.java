/*
 * Three ask kinds, none, assign and gschg; reordering them changes each constant's ordinal().
 */
package nn.com;

public enum askType {
	none,
	assign,
	gschg
}
