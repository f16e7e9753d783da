/*
 * Holds a category name, fixed at construction and read through getName.
 */
package com.galnotix.beautifulwallpapers.models;

public class Category {
    private String name;

    public Category(String name){
        this.name = name;
    }

    public String getName(){
        return name;
    }
}
