package com.alravik.allsimpackages.alltelenorpackages;

/**
 * One package as a grid shows it: prices hold only the number, since the screens add "Rs." and
 * "/-".
 */
public class DataProvider {
    private final String title, detail, price, volume, validity, code;

    public DataProvider(String title, String detail, String price, String volume, String validity,
                        String code) {
        this.title = title;
        this.detail = detail;
        this.price = price;
        this.volume = volume;
        this.validity = validity;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getPrice() {
        return price;
    }

    public String getVolume() {
        return volume;
    }

    public String getValidity() {
        return validity;
    }

    public String getCode() {
        return code;
    }
}
