// Stand-in for the version checker's HttpRequestMethod: GET sends the parameters in the query,
// POST as a form, POSTJSON as a JSON object body.
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    GET,
    POST,
    POSTJSON
}
