package nn.com;

/**
 * 현재 사무실 상태.
 * */
public enum officeState { none,smooth,delay,overflow; }
