/*
 * Passes an HTTP result to its owner: -3 for a network error and 1 for any other failure; on
 * success it stores the text in h, then calls f, or posts a c to g when a() is false.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

class b extends HttpClient.ProtoResultCallback {
   final a a_3;

   b(a owner) {
      this.a_3 = owner;
   }

   @Override
   public void onFailed(HttpClient.HttpStateError error) {
      if(error == HttpClient.HttpStateError.NETWORK_ERROR) {
         a.access$4300(this.a_3, -3);
      } else {
         a.access$4300(this.a_3, 1);
      }

   }

   @Override
   public void onSuccess(String result) {
      a owner = this.a_3;
      owner.h = result;
      if(owner.a()) {
         this.a_3.f(result);
      } else {
         this.a_3.g.post(new c(this, result));
      }

   }
}
