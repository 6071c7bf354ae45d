/*
 * Spring MVC controller that answers GET and POST requests to the application root by rendering
 * the index.xhtml view.
 */
package lcsb.mapviewer.web.controler;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping(value = "/")
public class RootController {

	private Logger logger = Logger.getLogger(RootController.class);

	@RequestMapping(value = "/", method = { RequestMethod.GET, RequestMethod.POST })
	public ModelAndView rootPage(final ModelMap model) {
		logger.debug("Accessing root page");
		// The received model map is passed into the view unchanged, so any attributes already in
		// it reach the page.
		return new ModelAndView("/index.xhtml", model);
	}
}
