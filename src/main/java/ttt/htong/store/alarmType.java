package ttt.htong.store;

//알람 종류
public enum alarmType
{
	/**
	 * Default alarm.
	 */
	def, //기본
	assign, //배정
	complete //완료
}
