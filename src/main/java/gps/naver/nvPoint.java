/*
 * One coordinate pair from a geocode item; a missing x or y stays 0.0.
 */
package gps.naver;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class nvPoint {
  @Element(name="x", required=false) public double mX;
  @Element(name="y", required=false) public double mY;
}
