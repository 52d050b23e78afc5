// Stand-in for the HTTP client (retrofit2.Retrofit): b() is create(); b_2 its builder (a = baseUrl, c = converter factories, b = build).
package fc;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class f0_2 {
    private final Retrofit retrofit;

    f0_2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public final <T> T b(Class<T> service) {
        return retrofit.create(service);
    }

    public static final class b_2 {
        public final ArrayList<Converter.Factory> c = new ArrayList<>();
        private String baseUrl;

        public final void a(String url) {
            baseUrl = url;
        }

        public final f0_2 b() {
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
            // Service methods return fc.b_2<T>: wrap Retrofit's own call in it.
            builder.addCallAdapterFactory(new CallAdapter.Factory() {
                @Override
                public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit r) {
                    if (getRawType(returnType) != fc.b_2.class) {
                        return null;
                    }
                    Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
                    return new CallAdapter<Object, fc.b_2<Object>>() {
                        @Override
                        public Type responseType() {
                            return bodyType;
                        }

                        @Override
                        public fc.b_2<Object> adapt(Call<Object> call) {
                            return new fc.b_2<>(call);
                        }
                    };
                }
            });
            for (Converter.Factory factory : c) {
                builder.addConverterFactory(factory);
            }
            return new f0_2(builder.build());
        }
    }
}
