// Stand-in for the android.slc MVVM framework: builds the parameter map of a request.
package android.slc.or;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The map goes to @Body (as a JSON object) or @QueryMap. Gson leaves null values out of a body.
 */
public class SlcParam {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final Map<String, Object> paramMap = new LinkedHashMap<>();

        public Builder put(String key, Object value) {
            paramMap.put(key, value);
            return this;
        }

        public Map<String, Object> build() {
            return paramMap;
        }
    }
}
