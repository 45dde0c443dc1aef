/*
 * Adds nothing to DataProvider; the constructor passes all six strings through unchanged and in
 * the same order.
 */
package com.alravik.allsimpackages.alltelenorpackages.sms;

import com.alravik.allsimpackages.alltelenorpackages.DataProvider;

/**
 * One SMS package of the grid.
 */
public class SmSDataProvider extends DataProvider {
    public SmSDataProvider(String title, String detail, String price, String volume, String validity,
            String code) {
        super(title, detail, price, volume, validity, code);
    }
}
