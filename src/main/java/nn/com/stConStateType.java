/*
 * Enum of the three states none, login and logout, used by stConState.
 */
package nn.com;

public enum stConStateType {
    none, login, logout
}
