package lookup;

import java.util.List;

/** Rules and exception rules of one public-suffix section. */
public class SuffixList {
    public final DomainKind type;
    public final List<String> rules;
    public final List<String> exceptions;

    public SuffixList(DomainKind type, List<String> rules, List<String> exceptions) {
        this.type = type;
        this.rules = rules;
        this.exceptions = exceptions;
    }
}
