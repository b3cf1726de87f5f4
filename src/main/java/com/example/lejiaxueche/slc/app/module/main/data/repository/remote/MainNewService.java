/*
 * Declares an empty remote service interface for the main module.
 */
package com.example.lejiaxueche.slc.app.module.main.data.repository.remote;

public interface MainNewService {
}
