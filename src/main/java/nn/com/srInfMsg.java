/*
 * Empty class with no fields or methods, carrying no data.
 */
package nn.com;

public class srInfMsg {
}
