/*
 * App subclass whose createApplication only runs the parent's setup.
 */
package com.valdetra.app;

public class AppDVD extends App {
    @Override
    public void createApplication() {
        super.createApplication();
    }
}
