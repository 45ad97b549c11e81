/*
 * One listed product: id, title, price and currency, all as text. Price is not a number here, so
 * sorting or summing needs parsing first; compared as strings, "10" sorts before "9".
 */
package com.teldetro.weatheralarms.Models.GenericModels;

public class ProductListModel {
    private String id;
    private String title;
    private String price;
    private String currency;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
