package unnamed;

// A server action that answers with a message (ReleaseInfo).
public abstract class NamedAction extends ApiRequest {
}
