package nn.com;

public enum ifmMsgType {
	/**
	 * Stored as "NA" through ifmMsgTypeHelper.
	 */
	none,
	unEarn; //미수 건에 대한 처리 요청 메세지.
}
