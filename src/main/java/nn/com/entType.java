package nn.com;

/**
 * Entity kinds. Names here differ from the text used by entTypeHelper.from, for example agentx is
 * parsed from "agent".
 */
public enum entType
{
	none,
	gs,
	agentx,
	local,
	branch,
	store,
	main, 		// 메인 관제
	commander,  // 콜관리및 관리요청해결	
	callMan     // 콜 접수 담당
}
