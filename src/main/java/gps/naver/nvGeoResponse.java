/*
 * Root of a geocode reply in the naver:openapi namespace; from parses the whole XML text into the
 * nested result, item list, points and address details.
 */
package gps.naver;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

@Root(name="geocode")
@Namespace(reference="naver:openapi")
public class nvGeoResponse {
  @Element(name="result", required=false) public nvGeoResult mResult;
  
  public static nvGeoResponse from(String xmlMessage) {
    try {
      // Non-strict reading skips elements with no mapped field, and any parse failure, including
      // malformed XML, yields null rather than an exception.
      return new Persister().read(nvGeoResponse.class, xmlMessage, false);
    }
    catch (Exception e) {
      return null;
    }
  }
}
