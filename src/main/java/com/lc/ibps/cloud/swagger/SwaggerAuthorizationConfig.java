/*
 * Supplies the authorization switch and header name for the API documentation, reading
 * authorization.enable and authorization.header from the Spring Environment on each call and
 * falling back to true and the built-in header name when a key is absent.
 */
package com.lc.ibps.cloud.swagger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

@Configuration
public class SwaggerAuthorizationConfig {
	
	@Autowired 
	private Environment env;
	
	public static final String enableKey="authorization.enable";
	private boolean enable = true;
	
	public static final String headerKey="authorization.header";
	private String header= "X-Authorization-access_token";
	
	public boolean isEnable() {
		if(env.containsProperty(enableKey)){
			return env.getProperty(enableKey,Boolean.class,true);
		}
		return enable;
	}

	public String getHeader() {
		if(env.containsProperty(headerKey)){
			return env.getProperty(headerKey,header);
		}
		return header;
	}

}
