// Stand-in for AndroidEventBus: marks a one-parameter method that receives posted events of its
// parameter's type on the main thread.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {

    /**
     * Events posted without a tag reach only subscribers with the default tag.
     */
    String tag() default EventBus.DEFAULT_TAG;
}
