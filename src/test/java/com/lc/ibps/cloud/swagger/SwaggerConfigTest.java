/*
 * Checks how the Swagger document and authorization configurations resolve their settings. Each
 * test fills the shared map, start rebuilds a fresh Spring context with that map as the first
 * property source, and the assertions read the resulting beans. The map is never cleared within a
 * test, so a later start call sees every earlier entry plus any new override. The @After method
 * closes whichever context the last start call left open.
 */
package com.lc.ibps.cloud.swagger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

import springfox.documentation.service.VendorExtension;

public class SwaggerConfigTest {

    private AnnotationConfigApplicationContext context;

    private final Map<String, Object> settings = new HashMap<>();

    private <T> T start(Class<T> bean) {
        // The previous context is closed before rebuilding so only one stays open and the beans
        // read the current map rather than values bound at an earlier refresh.
        if (context != null) {
            context.close();
        }
        context = new AnnotationConfigApplicationContext();
        // addFirst puts the map ahead of system properties and environment variables, so a -D
        // setting cannot override a test value.
        context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", settings));
        context.register(SwaggerConfig.class, SwaggerAuthorizationConfig.class);
        context.refresh();
        return context.getBean(bean);
    }

    /**
     * Flattens extensions to name=value strings so one list comparison checks names, values and
     * order together; for example team/sales and tier/gold become [team=sales, tier=gold].
     */
    private static List<String> namesAndValues(List<VendorExtension> extensions) {
        List<String> result = new ArrayList<>();
        for (VendorExtension extension : extensions) {
            // Fully qualified because this package has its own StringVendorExtension; the result
            // must be the springfox type, not the input holder.
            assertTrue(extension instanceof springfox.documentation.service.StringVendorExtension);
            result.add(extension.getName() + "=" + extension.getValue());
        }
        return result;
    }

    @After
    public void close() {
        context.close();
    }

    @Test
    public void documentSettingsComeFromTheEnvironmentOrTheFieldDefaults() {
        settings.put(SwaggerConfig.descriptionKey, "Order API");
        settings.put(SwaggerConfig.versionKey, "2.1");
        settings.put(SwaggerConfig.basePackageKey, "com.shop");
        settings.put(SwaggerConfig.contactEmailKey, "ops@shop.test");
        SwaggerConfig config = start(SwaggerConfig.class);
        assertEquals("Order API", config.getDescription());
        assertEquals("2.1", config.getVersion());
        assertEquals("com.shop", config.getBasePackage());
        assertEquals("ops@shop.test", config.getContactEmail());
        // Title has no entry in the map, and the test expects null rather than a default.
        assertNull(config.getTitle());
        assertEquals("v2/api-docs", config.getDocs());
        assertEquals("http://www.example-vendor.example", config.getTermsOfServiceUrl());
        assertEquals("示例软件有限公司", config.getContactName());
        assertEquals("http://www.example-vendor.example", config.getContactUrl());
        assertEquals("SwaggerConfig [disable=false, version=null, basePackage=com.lc]", config.toString());
    }

    @Test
    public void disableIsTrueOnlyWhenSetSoAndBlankFallsBackToFalse() {
        settings.put(SwaggerConfig.disableKey, "true");
        assertTrue(start(SwaggerConfig.class).isDisable());
        // A blank string replaces true under the same key; the expected false shows that blank
        // counts as unset.
        settings.put(SwaggerConfig.disableKey, " ");
        assertFalse(start(SwaggerConfig.class).isDisable());
    }

    @Test
    public void extensionsCarryTheAppIdUnlessAListReplacesThem() {
        settings.put("spring.application.name", "orders");
        SwaggerConfig config = start(SwaggerConfig.class);
        // This first call's result is discarded, so the assertion below checks that a second call
        // still yields exactly one entry rather than a growing list.
        config.getExtensions();
        assertEquals(Arrays.asList("appId=orders"), namesAndValues(config.getExtensions()));
        // The list replaces appId even though spring.application.name stays in the map, so a
        // configured list wins outright.
        settings.put(SwaggerConfig.stringExtensionsKey, Arrays.asList(
                new StringVendorExtension("team", "sales"), new StringVendorExtension("tier", "gold")));
        assertEquals(Arrays.asList("team=sales", "tier=gold"),
                namesAndValues(start(SwaggerConfig.class).getExtensions()));
        // The same key now holds a comma-separated string; the expected tier=gold shows that
        // spaces around the comma and the equals sign are trimmed.
        settings.put(SwaggerConfig.stringExtensionsKey, "team=sales, tier = gold");
        assertEquals(Arrays.asList("team=sales", "tier=gold"),
                namesAndValues(start(SwaggerConfig.class).getExtensions()));
    }

    @Test
    public void authorizationIsOnWithItsHeaderUnlessSetOtherwise() {
        SwaggerAuthorizationConfig config = start(SwaggerAuthorizationConfig.class);
        assertTrue(config.isEnable());
        assertEquals("X-Authorization-access_token", config.getHeader());
        settings.put(SwaggerAuthorizationConfig.enableKey, "false");
        settings.put(SwaggerAuthorizationConfig.headerKey, "X-Token");
        config = start(SwaggerAuthorizationConfig.class);
        assertFalse(config.isEnable());
        assertEquals("X-Token", config.getHeader());
    }
}
