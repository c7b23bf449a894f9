/*
 * Enum with three constants: none, support and share.
 */
package nn.com;

public enum shareType {
    none, support, share
}
