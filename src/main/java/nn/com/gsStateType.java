/*
 * Login-related states carried by the mState field of gsState.
 */
package nn.com;

public enum gsStateType { none,login,logout; }
