package ttt.htong.store;

import java.security.Permission;

// Test helper for the app's endings (J13 disagree, J15): while a step runs, System.exit ends no JVM; it records the
// status and throws instead (a SecurityManager: needs -Djava.security.manager=allow, in the pom's surefire argLine).
class NoExit extends SecurityManager {
	interface Step {
		void run() throws Exception;
	}

	private static Integer sStatus;

	/** Runs a step that should end the app; returns the status it exited with (null: it did not exit). */
	static Integer exitOf(Step s) throws Exception {
		sStatus = null;
		System.setSecurityManager(new NoExit());
		try {
			s.run();
		} catch(SecurityException e) {
			// the refused exit, thrown out of the app's handler
		} finally {
			System.setSecurityManager(null);
		}
		return sStatus;
	}

	@Override
	public void checkPermission(Permission p) {
	}

	@Override
	public void checkExit(int status) {
		sStatus = status;
		throw new SecurityException("exit " + status);
	}
}
