/*
 * Sets up the single Spring Security filter chain for the web application.
 */
package lcsb.mapviewer.web.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.Customizer;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configurers.AbstractHttpConfigurer;
import org.springframework.security.web.SecurityFilterChain;

/**
 * Every path is open. Callers log in with HTTP Basic against the accounts in the database; a call
 * without credentials acts as the account "anonymous".
 */
@Configuration
public class SecurityConfig {

  @Bean
  public SecurityFilterChain securityFilterChain(final HttpSecurity http) throws Exception {
    // No request is refused by its path: credentials only pick the account a call runs as, and
    // with CSRF protection off, no token is required on state-changing requests.
    return http
        .authorizeHttpRequests(requests -> requests.anyRequest().permitAll())
        .httpBasic(Customizer.withDefaults())
        .anonymous(anonymous -> anonymous.principal("anonymous"))
        .csrf(AbstractHttpConfigurer::disable)
        .build();
  }
}
