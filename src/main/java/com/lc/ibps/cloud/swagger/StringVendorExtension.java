package com.lc.ibps.cloud.swagger;

/**
 * A named string value that SwaggerConfig turns into a springfox vendor extension.
 */
public class StringVendorExtension {
    
    private String name;
    
    private String value;
    
    /**
     * Neither argument is checked, so a null name or value is stored as given.
     */
    public StringVendorExtension(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
