package ttt.htong.store;

/**
 * Connection state changes reported by the client.
 */
public enum cliEvent
{
	CONNECTED, //접속 성공
	CONNFAILED, //접속 실패
	RECONNECTED, //재접속 성공
	RECONNFAILED, //재접속 실패
	CLOSE //접속 종료
}
