/*
 * Spring Boot entry point. Components are scanned across all of lcsb.mapviewer and JPA entities
 * only under lcsb.mapviewer.model, so beans or entities placed outside those packages are not
 * picked up.
 */
package lcsb.mapviewer.web;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;

/**
 * Starts the web program: the MCP server at /mcp and the page at /.
 */
@SpringBootApplication(scanBasePackages = "lcsb.mapviewer")
@EntityScan("lcsb.mapviewer.model")
public class WebApplication {

  public static void main(final String[] args) {
    SpringApplication.run(WebApplication.class, args);
  }
}
