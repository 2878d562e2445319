package camera;

public class PreviewDefaultConfig {
}
