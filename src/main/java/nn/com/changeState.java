package nn.com;

/**
 * Only some of these states have text or stored codes in changeStateHelper, and the rest come back
 * as none.
 */
public enum changeState
{
	none,
	cancelAssign,
	normalDone,
	cardDone,
	cancel,
	cancelLocal,		// 배달전 취소->최초 가맹점
	cancelStore,		// 픽업 가맹점 최초것
	gsChange,
	cancelOrder,
	gsDelay1,			// 배차 지연(예: 늦게가져가겠습니다) 1
	gsDelay2,			// 배차 지연(예: 좌우지연) 2
	gsPickupDelayClear,	// 라이더 배차 지연 삭제됨
	gsPickupDelay0,		// 배차 지연(방금 가져감)
	gsPickupDelay5,		// 배차 지연(5분뒤가져감)
	gsPickupDelay10,	// 배차 지연(10분뒤가져감)
	gsPickupDelay15,	// 배차 지연(15분뒤가져감)
	gsPickupDelay20,	// 배차 지연(20분뒤가져감)
	storeDelay1,		// 가맹점 지연 1
	storeDelay2,		// 가맹점 지연 2
	dlDelay1,			// 배달 지연 1
	dlDelay2,			// 배달 지연 2
	cancelCard,			// 카드 취소
	setCard,			// 카드 결재 
	cancelDone			// 즉시 배달 완료 처리
}
