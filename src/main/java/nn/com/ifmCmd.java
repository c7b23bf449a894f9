package nn.com;

/*
 * 인터페이스 메세지에 부가적으로 추가할 액션에 대한 정보.
 * */

public enum ifmCmd {
	/**
	 * Stored through ifmCmdHelper codes, where none maps to "NA".
	 */
	none,
	callDisable, //시그널 서버한테 해당 콜에 대해 기능을 disable을 할 필요로 함.
	callEnable	 //시그널 서버 한테 해당 콜에 대해 기능을 enable을 할 필요로 함.
}
