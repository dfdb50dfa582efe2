/*
 * Holds the settings for the generated API documentation: title, description, docs path, disable
 * switch, version, base package, terms and contact details, and string vendor extensions. Each
 * getter checks the Spring Environment for its key on every call and falls back to the field
 * default otherwise, so nothing is cached. getExtensions builds on getStringExtensions, turning
 * its entries into springfox vendor extensions.
 */
package com.lc.ibps.cloud.swagger;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

import springfox.documentation.service.VendorExtension;

@Configuration
public class SwaggerConfig {
    
    @Autowired
    private Environment env;
    
    public static final String titleKey ="swagger.title";
    /**
     * No default, so getTitle returns null unless swagger.title is set; the same holds for
     * description and version.
     */
    private String title;
    
    public static final String descriptionKey ="swagger.description";
    private String description;
    
    public static final String docsKey ="swagger.docs";
    private String docs ="v2/api-docs";
    
    /**
     * 是否禁用。默认为false,即开启。
     */
    public static final String disableKey ="swagger.disable";
    private boolean disable= false;
    
    public static final String versionKey ="app.version";
    private String version;
    
    public static final String basePackageKey ="swagger.base-package";
    private String basePackage = "com.lc";

    public static final String termsOfServiceUrlKey ="swagger.terms-of-service-url";
    private String termsOfServiceUrl = "http://www.example-vendor.example";

    public static final String contactNameKey ="swagger.contact-name";
    private String contactName = "示例软件有限公司";
    public static final String contactEmailKey ="swagger.contact-email";
    private String contactEmail = "admin.example-vendor.example";
    public static final String contactUrlKey ="swagger.contact-url";
    private String contactUrl = "http://www.example-vendor.example";
    

    public static final String stringExtensionsKey ="swagger.string-extensions";
    /**
     * Base list, empty here; getStringExtensions only copies it and never adds to it, so it keeps
     * no appId entries between calls.
     */
    private List<StringVendorExtension> stringExtensions =  new ArrayList<StringVendorExtension>();
    
    
    /**
     * Getter pattern shared by the ones below: containsProperty guards the lookup, and the field
     * is passed to getProperty as the fallback used when the property resolves to null.
     */
    public String getTitle() {
        if(env.containsProperty(titleKey)){
            return env.getProperty(titleKey,title);
        }
        return title;
    }

    public String getDescription() {
        if(env.containsProperty(descriptionKey)){
            return env.getProperty(descriptionKey,description);
        }
        return description;
    }

    public String getDocs() {
        if(env.containsProperty(docsKey)){
            return env.getProperty(docsKey,docs);
        }
        return docs;
    }

    public boolean isDisable() {
        if(env.containsProperty(disableKey)){
            // The property is converted to Boolean, so swagger.disable=true makes this return
            // true; without the key it returns false.
            return env.getProperty(disableKey,Boolean.class,disable);
        }
        return disable;
    }

    public String getVersion() {
        if(env.containsProperty(versionKey)){
            return env.getProperty(versionKey,version);
        }
        return version;
    }

    public String getTermsOfServiceUrl() {
        if(env.containsProperty(termsOfServiceUrlKey)){
            return env.getProperty(termsOfServiceUrlKey,termsOfServiceUrl);
        }
        return termsOfServiceUrl;
    }

    public String getBasePackage() {
        if(env.containsProperty(basePackageKey)){
            return env.getProperty(basePackageKey,basePackage);
        }
        return basePackage;
    }

    public String getContactName() {
        if(env.containsProperty(contactNameKey)){
            return env.getProperty(contactNameKey,contactName);
        }
        return contactName;
    }

    public String getContactEmail() {
        if(env.containsProperty(contactEmailKey)){
            return env.getProperty(contactEmailKey,contactEmail);
        }
        return contactEmail;
    }

    public String getContactUrl() {
        if(env.containsProperty(contactUrlKey)){
            return env.getProperty(contactUrlKey,contactUrl);
        }
        return contactUrl;
    }

    public List<StringVendorExtension> getStringExtensions() {
    	// work on a copy so repeated calls do not pile up appId entries
    	List<StringVendorExtension> extensions = new ArrayList<StringVendorExtension>(stringExtensions);
    	// appId is appended after the base entries with the value of spring.application.name,
    	// which is null when that property is unset.
    	extensions.add(new StringVendorExtension("appId", env.getProperty("spring.application.name")));
        if(env.containsProperty(stringExtensionsKey)){
            // When swagger.string-extensions is set, the converted property replaces the whole
            // list, appId included, and the copy is only the fallback. A plain string entry, as a
            // configured value converts to, reads as name=value.
            List<StringVendorExtension> configured = new ArrayList<StringVendorExtension>();
            // Spring converts a comma-separated value to a list of strings, e.g. team=core=x,beta
            // gives "team=core=x" and "beta"; entries of the fallback list are already
            // StringVendorExtension objects and pass through unchanged.
            for(Object entry : env.getProperty(stringExtensionsKey,List.class,extensions)){
                if(entry instanceof String){
                    // Limit 2 splits only at the first equals sign: "team=core=x" gives name team
                    // and value core=x, while "beta" gives name beta and a null value.
                    String[] pair = ((String) entry).split("=", 2);
                    entry = new StringVendorExtension(pair[0].trim(), pair.length > 1 ? pair[1].trim() : null);
                }
                configured.add((StringVendorExtension) entry);
            }
            return configured;
        }
        return extensions;
    }
    
    /**
     * Maps each entry to springfox's StringVendorExtension with the same name and value, in list
     * order, building a fresh list on every call.
     */
    public List<VendorExtension> getExtensions() {
    		List<VendorExtension> result =new ArrayList<>();
    		if(null ==getStringExtensions()){
    			return result;
    		}
    		for(StringVendorExtension stringExtension:getStringExtensions()) {
    			result.add(new springfox.documentation.service.StringVendorExtension(stringExtension.getName(), stringExtension.getValue()));
    		}
        return result;
    }



    @Override
    public String toString() {
		// Prints the raw field values, not what the environment resolves, so it can differ from
		// isDisable, getVersion and getBasePackage.
		return "SwaggerConfig [disable=" + disable + ", version=" + version + ", basePackage=" + basePackage + "]";
	}
}
