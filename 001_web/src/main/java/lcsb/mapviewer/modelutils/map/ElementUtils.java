/*
 * Finds the concrete Element classes by scanning the lcsb.mapviewer.model package once and caching
 * the list in a static field shared by all instances.
 */
package lcsb.mapviewer.modelutils.map;

import java.util.List;

import lcsb.mapviewer.model.map.species.Element;

import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AssignableTypeFilter;
import org.springframework.util.ClassUtils;

public class ElementUtils {

  /**
   * Static, so GraphDao creating a new ElementUtils for each query still scans only once; null
   * until the first call.
   */
  private static List<Class<? extends Element>> elementSubclasses;

  /**
   * Returns the concrete Element classes of the model, found on the class path on the first call.
   */
  @SuppressWarnings("unchecked")
  public List<Class<? extends Element>> getAvailableElementSubclasses() {
    if (elementSubclasses == null) {
      // Default filters are off, so only the Element type filter decides and no stereotype
      // annotation is needed.
      final ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
      scanner.addIncludeFilter(new AssignableTypeFilter(Element.class));
      elementSubclasses = scanner.findCandidateComponents("lcsb.mapviewer.model").stream()
          .<Class<? extends Element>>map(candidate -> (Class<? extends Element>) ClassUtils.resolveClassName(candidate.getBeanClassName(),
              ElementUtils.class.getClassLoader()))
          .toList();
    }
    return elementSubclasses;
  }
}
