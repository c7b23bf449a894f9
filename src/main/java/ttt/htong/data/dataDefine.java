/*
 * Holds the asset file name of the global XML configuration.
 */
package ttt.htong.data;

public class dataDefine {
	public static final String GlobalConfig = "config.xml";
}
