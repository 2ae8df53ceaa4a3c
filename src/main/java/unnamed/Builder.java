/*
 * Chainable builder that takes a language, email and registration code.
 */
package unnamed;

import java.io.IOException;

public interface Builder
{
	Builder append(String lang, String email, String reg_code) throws IOException;
}
