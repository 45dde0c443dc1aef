/*
 * Adds nothing to DataProvider; the constructor passes all six strings through unchanged and in
 * the same order.
 */
package com.alravik.allsimpackages.alltelenorpackages.offer;

import com.alravik.allsimpackages.alltelenorpackages.DataProvider;

/**
 * One offer package of the grid.
 */
public class OfferDataProvider extends DataProvider {
    public OfferDataProvider(String title, String detail, String price, String volume, String validity,
            String code) {
        super(title, detail, price, volume, validity, code);
    }
}
