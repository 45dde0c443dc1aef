/*
 * Adds nothing to DataProvider; the constructor passes all six strings through unchanged and in
 * the same order.
 */
package com.alravik.allsimpackages.alltelenorpackages.internet;

import com.alravik.allsimpackages.alltelenorpackages.DataProvider;

/**
 * One 3G/4G package of the grid.
 */
public class GDataProvider extends DataProvider {
    public GDataProvider(String title, String detail, String price, String volume, String validity,
            String code) {
        super(title, detail, price, volume, validity, code);
    }
}
