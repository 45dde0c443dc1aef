/*
 * Adds nothing to DataProvider; the constructor passes all six strings through unchanged and in
 * the same order.
 */
package com.alravik.allsimpackages.alltelenorpackages.call;

import com.alravik.allsimpackages.alltelenorpackages.DataProvider;

/**
 * One call package of the grid.
 */
public class CallDataProvider extends DataProvider {
    public CallDataProvider(String title, String detail, String price, String volume, String validity,
            String code) {
        super(title, detail, price, volume, validity, code);
    }
}
