/*
 * Builds a Spring context from the Swagger document and authorization configurations, fetches both
 * beans, and prints each resolved setting to standard output, one line per value.
 */
package com.lc.ibps.cloud.swagger;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import springfox.documentation.service.VendorExtension;

/**
 * Starts the two configurations as a service does and prints what they resolve; settings come as -D
 * system properties.
 */
public class SwaggerConfigExample {

    public static void main(String[] args) {
        // Try-with-resources closes the context, and with it both beans, once printing ends or a
        // getter throws.
        try (AnnotationConfigApplicationContext context =
                new AnnotationConfigApplicationContext(SwaggerConfig.class, SwaggerAuthorizationConfig.class)) {
            SwaggerConfig swagger = context.getBean(SwaggerConfig.class);
            SwaggerAuthorizationConfig authorization = context.getBean(SwaggerAuthorizationConfig.class);
            System.out.println("title: " + swagger.getTitle());
            System.out.println("description: " + swagger.getDescription());
            System.out.println("docs: " + swagger.getDocs());
            System.out.println("disable: " + swagger.isDisable());
            System.out.println("version: " + swagger.getVersion());
            System.out.println("base package: " + swagger.getBasePackage());
            System.out.println("terms of service url: " + swagger.getTermsOfServiceUrl());
            System.out.println("contact name: " + swagger.getContactName());
            System.out.println("contact email: " + swagger.getContactEmail());
            System.out.println("contact url: " + swagger.getContactUrl());
            // Each extension prints as name=value, and an empty list prints no extension lines at
            // all.
            for (VendorExtension<?> extension : swagger.getExtensions()) {
                System.out.println("extension: " + extension.getName() + "=" + extension.getValue());
            }
            // The authorization bean comes from the same context, so both beans reflect the same
            // property values.
            System.out.println("authorization enable: " + authorization.isEnable());
            System.out.println("authorization header: " + authorization.getHeader());
        }
    }
}
