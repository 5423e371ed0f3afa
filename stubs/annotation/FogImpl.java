// Stand-in for the string-fog marker annotation (not served here).
package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FogImpl {
}
